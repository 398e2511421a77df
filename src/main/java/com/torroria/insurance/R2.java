package com.torroria.insurance;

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

        public static final int ivInsuranceChildren = R.id.ivInsuranceChildren;
        public static final int rv = R.id.rv;
        public static final int rv_activity_record_recycleview = R.id.rv_activity_record_recycleview;
        public static final int srl_fragment_home_new_list = R.id.srl_fragment_home_new_list;
        public static final int state_layout = R.id.state_layout;
        public static final int topBar = R.id.topBar;
        public static final int tvCoverage = R.id.tvCoverage;
        public static final int tvInsuranceParent = R.id.tvInsuranceParent;
        public static final int tvPolicyNo = R.id.tvPolicyNo;
        public static final int tvPolicyState = R.id.tvPolicyState;
        public static final int tv_save = R.id.tv_save;
        public static final int tv_see = R.id.tv_see;
    }
}
