/*
 * Empty final class with no members or behaviour of its own.
 */
package com.ab.main.base.application;

public final class BaseApplication_ComponentTreeDeps {

}
