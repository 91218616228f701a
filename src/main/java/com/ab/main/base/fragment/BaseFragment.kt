/*
 * Empty abstract Fragment base; it adds no behavior of its own.
 */
package com.ab.main.base.fragment

import androidx.fragment.app.Fragment

abstract class BaseFragment :Fragment(){

}
