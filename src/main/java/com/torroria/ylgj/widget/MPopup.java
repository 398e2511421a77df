package com.torroria.ylgj.widget;

public class MPopup {}
