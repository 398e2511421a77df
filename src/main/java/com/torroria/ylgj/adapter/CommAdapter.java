package com.torroria.ylgj.adapter;

public abstract class CommAdapter<T> extends android.widget.BaseAdapter {}
