package com.torroria.delatemessage;

public class HistoryListViewAdapter {}
