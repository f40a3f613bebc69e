/*
 * Stand-in for me.yokeyword.indexablerv.IndexableEntity (library not served): an item that an
 * IndexableLayout files under the first letter of its index field.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();
}
