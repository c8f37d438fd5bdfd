/*
 * An empty final class with no fields, methods or state.
 */
package com.fenvebex.TattoPhoto.ui.application;

public final class MyApplication_ComponentTreeDeps {
}
