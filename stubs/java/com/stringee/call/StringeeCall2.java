// Stand-in for the Stringee VoIP SDK (not served here): the second kind of call; none ever comes in here.
package com.stringee.call;

public class StringeeCall2 {
}
