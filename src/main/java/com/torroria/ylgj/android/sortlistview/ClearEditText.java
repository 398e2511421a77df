package com.torroria.ylgj.android.sortlistview;

public class ClearEditText extends android.widget.EditText { public ClearEditText(android.content.Context c){super(c);} }
