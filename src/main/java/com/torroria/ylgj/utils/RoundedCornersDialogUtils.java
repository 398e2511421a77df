package com.torroria.ylgj.utils;

public class RoundedCornersDialogUtils {}
