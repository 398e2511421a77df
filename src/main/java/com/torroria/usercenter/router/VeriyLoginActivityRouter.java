package com.torroria.usercenter.router;

public class VeriyLoginActivityRouter {}
