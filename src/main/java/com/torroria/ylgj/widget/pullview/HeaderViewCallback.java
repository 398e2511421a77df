package com.torroria.ylgj.widget.pullview;

public interface HeaderViewCallback {}
