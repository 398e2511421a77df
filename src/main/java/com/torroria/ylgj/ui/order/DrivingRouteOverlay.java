package com.torroria.ylgj.ui.order;

public class DrivingRouteOverlay {}
