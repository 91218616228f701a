/*
 * Privileged action that collects the enum-constant fields declared by enumClass, marks them all
 * accessible in one call and returns them as a Field array; other declared fields are left out.
 */
package app.core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

public final class EnumFieldsAction implements PrivilegedAction<Object> {
  public final Class enumClass;

  public EnumFieldsAction(Class enumClass) {
    this.enumClass = enumClass;
  }

  @Override // java.security.PrivilegedAction
  public final Object run() {
    Field[] fields = enumClass.getDeclaredFields();
    ArrayList<Field> valueList = new ArrayList<>(fields.length);
    for (Field field : fields) {
      if (field.isEnumConstant()) {
        valueList.add(field);
      }
    }
    Field[] result = valueList.toArray(new Field[0]);
    AccessibleObject.setAccessible(result, true);
    return result;
  }
}
