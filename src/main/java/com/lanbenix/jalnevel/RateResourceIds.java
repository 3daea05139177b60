/*
 * Groups integer resource identifiers by resource kind in nested holder classes. Most entries are
 * literal numbers fixed when this class compiles. The entries set from the generated R class take
 * whatever identifiers the current build assigned. A literal only reaches the intended resource
 * while the build keeps assigning that same number, so the two styles can drift apart after
 * resources are added or removed.
 */
package com.lanbenix.jalnevel;

public final class RateResourceIds {

	/**
	 * Dimension identifiers: a single literal entry.
	 */
	public static final class RateDimenIds {
		public static final int res_7f090008 = 2131296264;
	}

	/**
	 * Nine drawable identifiers with consecutive values, all literal. Each one depends on the
	 * build keeping its number.
	 */
	public static final class RateDrawableIds {
		public static final int res_7f0801ee = 2131231214;
		public static final int res_7f0801ef = 2131231215;
		public static final int res_7f0801f0 = 2131231216;
		public static final int res_7f0801f1 = 2131231217;
		public static final int res_7f0801f2 = 2131231218;
		public static final int res_7f0801f3 = 2131231219;
		public static final int res_7f0801f4 = 2131231220;
		public static final int res_7f0801f5 = 2131231221;
		public static final int res_7f0801f6 = 2131231222;
	}

	/**
	 * Eighteen consecutive literal identifiers. The layouts the bindings ask for are not here;
	 * they are the R.layout aliases in RateRawIds.
	 */
	public static final class RateLayoutIds {
		public static final int res_7f06033a = 2131100474;
		public static final int res_7f06033b = 2131100475;
		public static final int res_7f06033c = 2131100476;
		public static final int res_7f06033d = 2131100477;
		public static final int res_7f06033e = 2131100478;
		public static final int res_7f06033f = 2131100479;
		public static final int res_7f060340 = 2131100480;
		public static final int res_7f060341 = 2131100481;
		public static final int res_7f060342 = 2131100482;
		public static final int res_7f060343 = 2131100483;
		public static final int res_7f060344 = 2131100484;
		public static final int res_7f060345 = 2131100485;
		public static final int res_7f060346 = 2131100486;
		public static final int res_7f060347 = 2131100487;
		public static final int res_7f060348 = 2131100488;
		public static final int res_7f060349 = 2131100489;
		public static final int res_7f06034a = 2131100490;
		public static final int res_7f06034b = 2131100491;
	}

	/**
	 * Five consecutive literals, followed by aliases read from R.layout when the class
	 * initializes. The aliases stay correct when layout identifiers are renumbered; the literals
	 * do not.
	 */
	public static final class RateRawIds {
		public static final int res_7f0d00a3 = 2131558563;
		public static final int res_7f0d00a4 = 2131558564;
		public static final int res_7f0d00a5 = 2131558565;
		public static final int res_7f0d00a6 = 2131558566;
		public static final int res_7f0d00a7 = 2131558567;
		// The names the bindings ask for, on the module's layouts.
		public static final int RATE_DIALOG_RAW_ID = R.layout.rate_dialog;
		public static final int RATE_DIALOG_FEEDBACK_RAW_ID = R.layout.rate_dialog_feedback;
		public static final int RATE_DIALOG_FRAME_RAW_ID = R.layout.rate_dialog_frame;
		public static final int RATE_DIALOG_OPTIONS_RAW_ID = R.layout.rate_dialog_options;
		public static final int RATE_DIALOG_SUMMARY_RAW_ID = R.layout.rate_dialog_summary;
	}

	/**
	 * Fourteen consecutive string identifiers, all literal, with no aliases from R.
	 */
	public static final class RateStringIds {
		public static final int res_7f070359 = 2131166041;
		public static final int res_7f07035a = 2131166042;
		public static final int res_7f07035b = 2131166043;
		public static final int res_7f07035c = 2131166044;
		public static final int res_7f07035d = 2131166045;
		public static final int res_7f07035e = 2131166046;
		public static final int res_7f07035f = 2131166047;
		public static final int res_7f070360 = 2131166048;
		public static final int res_7f070361 = 2131166049;
		public static final int res_7f070362 = 2131166050;
		public static final int res_7f070363 = 2131166051;
		public static final int res_7f070364 = 2131166052;
		public static final int res_7f070365 = 2131166053;
		public static final int res_7f070366 = 2131166054;
	}

	/**
	 * Seventeen literal identifiers with gaps between their values, followed by three aliases
	 * taken from R.string rather than from any style resource.
	 */
	public static final class RateStyleIds {
		public static final int res_7f130023 = 2131951651;
		public static final int res_7f130026 = 2131951654;
		public static final int res_7f13006e = 2131951726;
		public static final int res_7f13006f = 2131951727;
		public static final int res_7f130089 = 2131951753;
		public static final int res_7f13008f = 2131951759;
		public static final int res_7f1300a3 = 2131951779;
		public static final int res_7f1300a4 = 2131951780;
		public static final int res_7f1300a6 = 2131951782;
		public static final int res_7f1300b6 = 2131951798;
		public static final int res_7f130139 = 2131951929;
		public static final int res_7f13014e = 2131951950;
		public static final int res_7f13015a = 2131951962;
		public static final int res_7f13017b = 2131951995;
		public static final int res_7f13017c = 2131951996;
		public static final int res_7f13018e = 2131952014;
		public static final int res_7f130197 = 2131952023;
		// The names RateIntents asks for, on the module's strings.
		public static final int feedbackEmail = R.string.rate_feedback_email;
		public static final int feedbackBody = R.string.rate_feedback_body;
		public static final int chooserTitle = R.string.rate_chooser_title;
	}

	/**
	 * Sixteen literal view identifiers and fifteen aliases read from R.id. Each alias name is its
	 * R.id name in upper case, so a new view id can be added the same way.
	 */
	public static final class RateViewIds {
		public static final int res_7f0a0079 = 2131361913;
		public static final int res_7f0a0091 = 2131361937;
		public static final int res_7f0a00ad = 2131361965;
		public static final int res_7f0a00c3 = 2131361987;
		public static final int res_7f0a0106 = 2131362054;
		public static final int res_7f0a0107 = 2131362055;
		public static final int res_7f0a0160 = 2131362144;
		public static final int res_7f0a028c = 2131362444;
		public static final int res_7f0a0327 = 2131362599;
		public static final int res_7f0a0328 = 2131362600;
		public static final int res_7f0a032b = 2131362603;
		public static final int res_7f0a032c = 2131362604;
		public static final int res_7f0a0331 = 2131362609;
		public static final int res_7f0a0333 = 2131362611;
		public static final int res_7f0a0336 = 2131362614;
		public static final int res_7f0a0351 = 2131362641;
		// The names the bindings ask for, on the module's view ids.
		public static final int RATE_DIALOG_OPTIONS = R.id.rate_dialog_options;
		public static final int RATE_DIALOG_FEEDBACK = R.id.rate_dialog_feedback;
		public static final int RATE_DIALOG_TITLE = R.id.rate_dialog_title;
		public static final int RATE_DIALOG_CONTAINER = R.id.rate_dialog_container;
		public static final int RATE_DIALOG_MESSAGE = R.id.rate_dialog_message;
		public static final int RATE_OPTION_ONE = R.id.rate_option_one;
		public static final int RATE_OPTION_TWO = R.id.rate_option_two;
		public static final int RATE_OPTION_THREE = R.id.rate_option_three;
		public static final int RATE_OPTION_FOUR = R.id.rate_option_four;
		public static final int RATE_OPTION_FIVE = R.id.rate_option_five;
		public static final int RATE_OPTION_SIX = R.id.rate_option_six;
		public static final int RATE_SUMMARY_BARRIER = R.id.rate_summary_barrier;
		public static final int RATE_SUMMARY_LABEL = R.id.rate_summary_label;
		public static final int RATE_SUMMARY_VALUE = R.id.rate_summary_value;
		public static final int RATE_SUMMARY_HINT = R.id.rate_summary_hint;
	}
}
