/*
 * ScrollBase fixed to Object with no added members; applyLayout shifts its children as it moves.
 */
package com.jalvarix.viewcore.view;

public class ScrollContainer extends ScrollBase<Object> {

}
