/*
 * Stand-in for MagicIndicator (see MagicIndicator): the mark of the current page, a view.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
