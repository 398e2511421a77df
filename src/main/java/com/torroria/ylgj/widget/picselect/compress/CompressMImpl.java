package com.torroria.ylgj.widget.picselect.compress;

public class CompressMImpl {}
