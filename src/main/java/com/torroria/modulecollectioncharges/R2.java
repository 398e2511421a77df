package com.torroria.modulecollectioncharges;

/**
 * ButterKnife's copy of this module's R: the view ids its screens bind, as constants (the
 * values of R, which aapt writes as constants here).
 */
public final class R2 {
    private R2() {
    }

    public static final class id {
        private id() {
        }

        public static final int cbSaveOften = R.id.cbSaveOften;
        public static final int etSearch = R.id.etSearch;
        public static final int fresh = R.id.fresh;
        public static final int llContent = R.id.llContent;
        public static final int llList = R.id.llList;
        public static final int recyclerView = R.id.recyclerView;
        public static final int rlBtn = R.id.rlBtn;
        public static final int topBar = R.id.topBar;
        public static final int tvAgreement = R.id.tvAgreement;
        public static final int tvSearch = R.id.tvSearch;
        public static final int tvSet = R.id.tvSet;
        public static final int tvSet1 = R.id.tvSet1;
    }
}
