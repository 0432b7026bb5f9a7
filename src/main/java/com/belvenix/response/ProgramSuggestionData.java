/*
 * Declares no fields, so each element of ProgramSuggestionResponse.data carries no data of its
 * own.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ProgramSuggestionData implements Serializable {
}
