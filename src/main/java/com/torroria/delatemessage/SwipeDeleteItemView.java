package com.torroria.delatemessage;

public class SwipeDeleteItemView extends android.widget.FrameLayout { public SwipeDeleteItemView(android.content.Context c){super(c);} }
