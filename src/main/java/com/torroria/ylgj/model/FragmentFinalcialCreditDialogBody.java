package com.torroria.ylgj.model;

/**
 * Body of the lender list query; no screen fills it yet.
 */
public class FragmentFinalcialCreditDialogBody {
}
