/*
 * Payment request parameters. A value of -1 in price or waresid marks it as unset, which isVallid
 * rejects.
 */
package com.telmevia.sdk;

import com.selrovan.usersdk.StringUtil;

public class PayParam
{
  public String cpprivateinfo = "123456";
  public String exorderno = null;
  public int price = -1;
  public int quantity = 1;
  public int waresid = -1;

  public PayParam() {
  }

  public PayParam(int price, int waresid, String exorderno) {
    this.price = price;
    this.waresid = waresid;
    this.exorderno = exorderno;
  }

  /**
   * Returns true only when price and waresid are set and the order number is non-empty. Otherwise
   * it throws rather than returning false.
   */
  public boolean isVallid() {
    if ((this.price != -1) && (this.waresid != -1) && (!StringUtil.isEmpty(this.exorderno)))
      return true;
    throw new RuntimeException("PayParam参数不符合要求");
  }
  
  public void setParams(int price, int waresid, String orderno) {
    this.price = price;
    this.waresid = waresid;
    this.exorderno = orderno;
  }
}
