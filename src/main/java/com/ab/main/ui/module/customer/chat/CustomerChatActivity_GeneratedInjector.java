package com.ab.main.ui.module.customer.chat;

/**
 * @generated
 */
public interface CustomerChatActivity_GeneratedInjector {
  void injectCustomerChatActivity(CustomerChatActivity customerChatActivity);
}
