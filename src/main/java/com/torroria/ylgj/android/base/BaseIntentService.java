package com.torroria.ylgj.android.base;

public abstract class BaseIntentService extends android.app.IntentService { public BaseIntentService(String n){super(n);} }
