/*
 * Holds a titled section of four label/value string pairs. All fields are required and non-null,
 * and the class only stores them.
 */
package app.propertydetails

class PropertyInfoSection(val sectionTitle: String,
                          val title1: String,
                          val value1: String,
                          val title2: String,
                          val value2: String,
                          val title3: String,
                          val value3: String,
                          val title4: String,
                          val value4: String)
