package com.torroria.ylgj.widget;

public class MToast {}
