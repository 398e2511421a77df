package com.torroria.ylgj.utils;

public class SweetAlertDialogUtils {}
