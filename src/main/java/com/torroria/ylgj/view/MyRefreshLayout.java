package com.torroria.ylgj.view;

public class MyRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout { public MyRefreshLayout(android.content.Context c){super(c);} public interface OnLoadListener {} }
