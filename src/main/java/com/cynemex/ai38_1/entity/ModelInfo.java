package com.cynemex.ai38_1.entity;

/**
 * A model the user picked in a dialog; IDialogCallBack3.beanBack hands it back.
 */
public class ModelInfo {
}
