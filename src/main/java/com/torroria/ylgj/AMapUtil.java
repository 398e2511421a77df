package com.torroria.ylgj;

public class AMapUtil {}
