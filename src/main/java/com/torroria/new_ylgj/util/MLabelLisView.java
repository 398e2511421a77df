package com.torroria.new_ylgj.util;

public class MLabelLisView extends android.view.ViewGroup { public MLabelLisView(android.content.Context c){super(c);} protected void onLayout(boolean a,int b,int c,int d,int e){} public static class ItemBean {} }
