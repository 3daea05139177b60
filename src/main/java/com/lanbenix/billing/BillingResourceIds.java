/*
 * Holds integer resource identifiers as constants grouped in one nested class; the file only
 * declares values and runs no logic.
 */
package com.lanbenix.billing;

public final class BillingResourceIds {

	public static final class BillingIds {
		public static final int res_7f060029 = 2131099689;
		public static final int res_7f060092 = 2131099794;
		public static final int res_7f060093 = 2131099795;
		public static final int res_7f060337 = 2131100471;
		public static final int res_7f06035d = 2131100509;
		public static final int stringIdA = 2131099675;
	}
}
