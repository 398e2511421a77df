package com.torroria.ylgj.android.source;

public class SourceDetailResult {}
