package com.torroria.ylgj.service;

public class HelperIconShowConfigFailureConsumer {}
