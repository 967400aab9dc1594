/*
 * Empty abstract base with no members, usable only through subclasses.
 */
package com.melnovia.tanim.melnovia.exam;

public abstract class ExamEvent {
}
