package cn.torroria.constants.pay;

/**
 * The kinds of payment this app makes through the pay centre, each with the distinct code the
 * pay presenter dispatches on (TYPE_n has code n).
 */
public enum PayTypeForYLGJ {
    TYPE_0(0),
    TYPE_1(1),
    TYPE_2(2),
    TYPE_3(3),
    TYPE_4(4),
    TYPE_5(5),
    TYPE_6(6),
    TYPE_7(7);

    private final int mYlgjPayType;

    PayTypeForYLGJ(int ylgjPayType) {
        mYlgjPayType = ylgjPayType;
    }

    public int getYlgjPayType() {
        return mYlgjPayType;
    }
}
