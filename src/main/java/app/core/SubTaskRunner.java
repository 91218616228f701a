package app.core;

public final class SubTaskRunner extends WechatAuthBase {
  public final TaskOwner parent;

  public SubTaskRunner(TaskOwner parent) {
    this.parent = parent;
  }

  @Override
  public void onAuthCancel() {
    MenuTranslator menu = parent.menu;
    int menuFlag = MenuTranslator.defaultFlag;
    // Fails fast when the menu is missing.
    menu.getClass();
  }
}
