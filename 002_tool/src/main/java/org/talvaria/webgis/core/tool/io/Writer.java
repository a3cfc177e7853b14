/*
 * Public class in the io package with no fields or methods.
 */
package org.talvaria.webgis.core.tool.io;

public class Writer {
}
