package com.telmevia.sdk;

/**
 * The thread that ReceiveService starts; it marks the service as running.
 */
public class ReceiveThread extends Thread
{
  private ReceiveService service;

  public ReceiveThread(ReceiveService service)
  {
    this.service = service;
  }

  public void run()
  {
    this.service.running = true;
  }
}
