package com.torberio.game.proxy.stat.common;

public final class R {
	public final static class drawable {
		public final static int ic_launcher = 0x7f02001b;
	}
	
	public final static class style{
        public static final int AppBaseTheme = 0x7f080001;
        public static final int AppTheme = 0x7f080002;
	}
	
	public final static class string{
		public static final int app_name = 0x7f07000d;
	}
}
