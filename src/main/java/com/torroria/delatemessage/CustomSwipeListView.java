package com.torroria.delatemessage;

public class CustomSwipeListView extends android.widget.ListView { public CustomSwipeListView(android.content.Context c){super(c);} }
