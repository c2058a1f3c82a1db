package com.eftimoff.a;

// Attribute ids of the PathView styleable and the index of each attribute in it.
public final class a_2 {

    public static final class a_3 {
        public static final int[] PathView = new int[]{2130772234, 2130772235, 2130772236};
        public static final int PathView_pathColor = 0;
        public static final int PathView_pathWidth = 1;
        public static final int PathView_svg = 2;
    }
}
