package com.torroria.delatemessage;

public class SwipeItemView extends android.widget.LinearLayout { public SwipeItemView(android.content.Context c){super(c);} }
