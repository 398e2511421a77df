package com.torroria.ylgj.view;

public class DrawableTextView extends android.widget.TextView { public DrawableTextView(android.content.Context c){super(c);} }
