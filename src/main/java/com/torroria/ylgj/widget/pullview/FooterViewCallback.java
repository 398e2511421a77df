package com.torroria.ylgj.widget.pullview;

public interface FooterViewCallback {}
