/*
 * Holds Android resource ids as fixed integer constants, grouped into one nested class per
 * resource kind, so code can refer to resources by number instead of through the generated class.
 * Each constant's name repeats its own hex value. Every id in a nested class shares the same upper
 * 16 bits, such as 0x7f04 for attributes and 0x7f06 for colors. The styleable group combines
 * attribute ids into arrays with matching index constants. One layout entry is read from R; the
 * rest are literals, so they stay correct only while the build keeps assigning the same ids.
 */
package com.lanbenix.adsmodule;

/**
 * This is a hardcoded version of the {@code R} class without the reliance on any actual android
 * code.
 */
public final class AppResourceIds {

    /**
     * Attributes
     */
    public static final class AttrIds {
        /**
         * Attribute ids all start with 0x7f04. These same numbers reappear as literals inside the
         * StyleableIds arrays, which do not refer to these fields, so a changed id has to be
         * edited in both places.
         */
        public static final int ATTR_7F040037 = 0x7f040037;
        public static final int ATTR_7F040038 = 0x7f040038;
        public static final int ATTR_7F040039 = 0x7f040039;
        public static final int ATTR_7F04003A = 0x7f04003a;
        public static final int ATTR_7F04003B = 0x7f04003b;
        public static final int ATTR_7F04003C = 0x7f04003c;
        public static final int ATTR_7F04003D = 0x7f04003d;
        public static final int ATTR_7F04003E = 0x7f04003e;
        public static final int ATTR_7F04003F = 0x7f04003f;
        public static final int ATTR_7F040040 = 0x7f040040;
        public static final int ATTR_7F040041 = 0x7f040041;
        public static final int ATTR_7F040042 = 0x7f040042;
        public static final int ATTR_7F040043 = 0x7f040043;
        public static final int ATTR_7F040384 = 0x7f040384;
    }

    /**
     * Colors
     */
    public static final class ColorIds {
        /**
         * Color ids share the 0x7f06 prefix and are not contiguous: two runs of three ids, then
         * one run of ten from 0x7f060088 through 0x7f060091.
         */
        public static final int COLOR_7F06001C = 0x7f06001c;
        public static final int COLOR_7F06001D = 0x7f06001d;
        public static final int COLOR_7F06001E = 0x7f06001e;
        public static final int COLOR_7F06003D = 0x7f06003d;
        public static final int COLOR_7F06003E = 0x7f06003e;
        public static final int COLOR_7F06003F = 0x7f06003f;
        public static final int COLOR_7F060088 = 0x7f060088;
        public static final int COLOR_7F060089 = 0x7f060089;
        public static final int COLOR_7F06008A = 0x7f06008a;
        public static final int COLOR_7F06008B = 0x7f06008b;
        public static final int COLOR_7F06008C = 0x7f06008c;
        public static final int COLOR_7F06008D = 0x7f06008d;
        public static final int COLOR_7F06008E = 0x7f06008e;
        public static final int COLOR_7F06008F = 0x7f06008f;
        public static final int COLOR_7F060090 = 0x7f060090;
        public static final int COLOR_7F060091 = 0x7f060091;
    }

    /**
     * Dimensions
     */
    public static final class DimenIds {
        /**
         * Dimension ids share the 0x7f07 prefix: 0x7f070053 to 0x7f070055, then a contiguous run
         * of seventeen values from 0x7f0700c3 to 0x7f0700d3.
         */
        public static final int DIMEN_7F070053 = 0x7f070053;
        public static final int DIMEN_7F070054 = 0x7f070054;
        public static final int DIMEN_7F070055 = 0x7f070055;
        public static final int DIMEN_7F0700C3 = 0x7f0700c3;
        public static final int DIMEN_7F0700C4 = 0x7f0700c4;
        public static final int DIMEN_7F0700C5 = 0x7f0700c5;
        public static final int DIMEN_7F0700C6 = 0x7f0700c6;
        public static final int DIMEN_7F0700C7 = 0x7f0700c7;
        public static final int DIMEN_7F0700C8 = 0x7f0700c8;
        public static final int DIMEN_7F0700C9 = 0x7f0700c9;
        public static final int DIMEN_7F0700CA = 0x7f0700ca;
        public static final int DIMEN_7F0700CB = 0x7f0700cb;
        public static final int DIMEN_7F0700CC = 0x7f0700cc;
        public static final int DIMEN_7F0700CD = 0x7f0700cd;
        public static final int DIMEN_7F0700CE = 0x7f0700ce;
        public static final int DIMEN_7F0700CF = 0x7f0700cf;
        public static final int DIMEN_7F0700D0 = 0x7f0700d0;
        public static final int DIMEN_7F0700D1 = 0x7f0700d1;
        public static final int DIMEN_7F0700D2 = 0x7f0700d2;
        public static final int DIMEN_7F0700D3 = 0x7f0700d3;
    }

    /**
     * Drawables
     */
    public static final class DrawableIds {
        /**
         * The four drawable ids run contiguously from 0x7f08008b to 0x7f08008e under the 0x7f08
         * prefix.
         */
        public static final int DRAWABLE_7F08008B = 0x7f08008b;
        public static final int DRAWABLE_7F08008C = 0x7f08008c;
        public static final int DRAWABLE_7F08008D = 0x7f08008d;
        public static final int DRAWABLE_7F08008E = 0x7f08008e;
    }

    /**
     * Layouts
     */
    public static final class LayoutIds {
        /**
         * Layout ids share the 0x7f0d prefix; 0x7f0d002d and 0x7f0d002e have no constant, so the
         * run jumps from 0x7f0d002c to 0x7f0d002f.
         */
        public static final int LAYOUT_7F0D0026 = 0x7f0d0026;
        public static final int LAYOUT_7F0D0027 = 0x7f0d0027;
        public static final int LAYOUT_7F0D0028 = 0x7f0d0028;
        public static final int LAYOUT_7F0D0029 = 0x7f0d0029;
        public static final int LAYOUT_7F0D002A = 0x7f0d002a;
        public static final int LAYOUT_7F0D002B = 0x7f0d002b;
        public static final int LAYOUT_7F0D002C = 0x7f0d002c;
        public static final int LAYOUT_7F0D002F = 0x7f0d002f;
        /**
         * Unlike every other entry here, this value is taken from the generated R class rather
         * than written as a literal, so it follows whatever id the build assigns to that layout.
         */
        public static final int dialogLoading = R.layout.dialog_loading_ads;
    }

    /**
     * Strings
     */
    public static final class StringIds {
        /**
         * String ids share the 0x7f13 prefix and are listed in ascending order, but the twenty
         * values have gaps between them.
         */
        public static final int STRING_7F130027 = 0x7f130027;
        public static final int STRING_7F130028 = 0x7f130028;
        public static final int STRING_7F130029 = 0x7f130029;
        public static final int STRING_7F130042 = 0x7f130042;
        public static final int STRING_7F130043 = 0x7f130043;
        public static final int STRING_7F130044 = 0x7f130044;
        public static final int STRING_7F130058 = 0x7f130058;
        public static final int STRING_7F13009F = 0x7f13009f;
        public static final int STRING_7F1300A0 = 0x7f1300a0;
        public static final int STRING_7F1300A1 = 0x7f1300a1;
        public static final int STRING_7F1300C4 = 0x7f1300c4;
        public static final int STRING_7F130130 = 0x7f130130;
        public static final int STRING_7F130131 = 0x7f130131;
        public static final int STRING_7F130132 = 0x7f130132;
        public static final int STRING_7F130134 = 0x7f130134;
        public static final int STRING_7F13014B = 0x7f13014b;
        public static final int STRING_7F13014C = 0x7f13014c;
        public static final int STRING_7F13014D = 0x7f13014d;
        public static final int STRING_7F13016A = 0x7f13016a;
        public static final int STRING_7F130189 = 0x7f130189;
    }

    /**
     * Styles
     */
    public static final class StyleIds {
        /**
         * The only style id, under the 0x7f16 prefix.
         */
        public static final int STYLE_7F160007 = 0x7f160007;
    }

    /**
     * Styleables
     */
    public static final class StyleableIds {
        /**
         * Each styleable array holds attribute ids, and each matching INDEX constant is a position
         * in that array, not an id: STYLEABLE_7F040384_INDEX_0 = 0 picks element 0, which is
         * 0x7f040384. Each array is named after its first element.
         */
        public static final int[] STYLEABLE_7F040384 = { 0x7f040384 };
        public static final int STYLEABLE_7F040384_INDEX_0 = 0;
        public static final int[] STYLEABLE_7F040037 = { 0x7f040037 };
        public static final int STYLEABLE_7F040037_INDEX_0 = 0;
        /**
         * Three-element array; INDEX_0 to INDEX_2 select 0x7f040038, 0x7f040039 and 0x7f04003a in
         * that order, so reordering the array without renumbering the indexes would make them pick
         * a different attribute.
         */
        public static final int[] STYLEABLE_7F040038 = { 0x7f040038, 0x7f040039, 0x7f04003a };
        public static final int STYLEABLE_7F040038_INDEX_0 = 0;
        public static final int STYLEABLE_7F040038_INDEX_1 = 1;
        public static final int STYLEABLE_7F040038_INDEX_2 = 2;
        /**
         * Six attributes, 0x7f04003b through 0x7f040040; for example STYLEABLE_7F04003B_INDEX_3 =
         * 3 selects 0x7f04003e.
         */
        public static final int[] STYLEABLE_7F04003B = { 0x7f04003b, 0x7f04003c, 0x7f04003d, 0x7f04003e, 0x7f04003f, 0x7f040040 };
        public static final int STYLEABLE_7F04003B_INDEX_0 = 0;
        public static final int STYLEABLE_7F04003B_INDEX_1 = 1;
        public static final int STYLEABLE_7F04003B_INDEX_2 = 2;
        public static final int STYLEABLE_7F04003B_INDEX_3 = 3;
        public static final int STYLEABLE_7F04003B_INDEX_4 = 4;
        public static final int STYLEABLE_7F04003B_INDEX_5 = 5;
        /**
         * Across the five arrays, every attribute id from AttrIds appears exactly once, and each
         * array is in ascending order.
         */
        public static final int[] STYLEABLE_7F040041 = { 0x7f040041, 0x7f040042, 0x7f040043 };
        public static final int STYLEABLE_7F040041_INDEX_0 = 0;
        public static final int STYLEABLE_7F040041_INDEX_1 = 1;
        public static final int STYLEABLE_7F040041_INDEX_2 = 2;
    }

    /**
     * Views
     */
    public static final class ViewIds {
        /**
         * View ids share the 0x7f0a prefix; the twenty-seven values are ascending but sparse,
         * ranging from 0x7f0a0058 to 0x7f0a031b.
         */
        public static final int ID_7F0A0058 = 0x7f0a0058;
        public static final int ID_7F0A0059 = 0x7f0a0059;
        public static final int ID_7F0A005A = 0x7f0a005a;
        public static final int ID_7F0A005B = 0x7f0a005b;
        public static final int ID_7F0A005C = 0x7f0a005c;
        public static final int ID_7F0A005D = 0x7f0a005d;
        public static final int ID_7F0A005E = 0x7f0a005e;
        public static final int ID_7F0A005F = 0x7f0a005f;
        public static final int ID_7F0A0060 = 0x7f0a0060;
        public static final int ID_7F0A0061 = 0x7f0a0061;
        public static final int ID_7F0A0062 = 0x7f0a0062;
        public static final int ID_7F0A0066 = 0x7f0a0066;
        public static final int ID_7F0A0077 = 0x7f0a0077;
        public static final int ID_7F0A0080 = 0x7f0a0080;
        public static final int ID_7F0A009B = 0x7f0a009b;
        public static final int ID_7F0A00DE = 0x7f0a00de;
        public static final int ID_7F0A0104 = 0x7f0a0104;
        public static final int ID_7F0A0115 = 0x7f0a0115;
        public static final int ID_7F0A0178 = 0x7f0a0178;
        public static final int ID_7F0A017F = 0x7f0a017f;
        public static final int ID_7F0A0228 = 0x7f0a0228;
        public static final int ID_7F0A026D = 0x7f0a026d;
        public static final int ID_7F0A0274 = 0x7f0a0274;
        public static final int ID_7F0A028F = 0x7f0a028f;
        public static final int ID_7F0A02C5 = 0x7f0a02c5;
        public static final int ID_7F0A02DE = 0x7f0a02de;
        public static final int ID_7F0A031B = 0x7f0a031b;
    }
}
