package com.b.w.mobile.ui.qa;

public final class R {
    public static final class drawable {
        public static final int qaBgHeader = 2131166148;
        public static final int qaBgHeaderLight = 2131166147;
        public static final int qaBgNormal = 2131165650;
        public static final int qaBgPanel = 2131165937;
        public static final int qaBgSelected = 2131165651;
        public static final int qaIconLarge = 2131165648;
        public static final int qaIconSmall = 2131165649;
        public static final int qaBgCorrect;
        public static final int qaBgWrong;

        static {
            qaBgCorrect = 2131165818;
            qaBgWrong = 2131165819;
        }
    }

    public static final class id {
        public static final int btnAnswer0 = 2131231111;
        public static final int btnAnswer1 = 2131231112;
        public static final int ivQaTitle = 2131231653;
        public static final int tvQaHint = 2131233114;
        public static final int tvQuestion = 2131233115;
        public static final int vQuestionBg0 = 2131233471;
        public static final int vQuestionBg1 = 2131233472;
        public static final int vQuestionBg2 = 2131233473;
    }

    public static final class layout {
        public static final int fragmentQa = 2131427603;
    }

    public static final class string {
        public static final int qaLabel = 2131690176;
    }

}
