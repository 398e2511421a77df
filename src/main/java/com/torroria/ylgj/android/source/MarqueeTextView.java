package com.torroria.ylgj.android.source;

public class MarqueeTextView extends android.widget.TextView { public MarqueeTextView(android.content.Context c){super(c);} }
