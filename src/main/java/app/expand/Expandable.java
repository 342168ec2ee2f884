/*
 * Expanded-state query; ExpandableHelper requires implementers to be Views.
 */
package app.expand;

public interface Expandable {
  boolean isExpanded();
}
