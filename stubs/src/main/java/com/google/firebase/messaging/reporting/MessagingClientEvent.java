/* Stand-in for Firebase Messaging's MessagingClientEvent (thinnest form; reached by no job). */
package com.google.firebase.messaging.reporting;

public class MessagingClientEvent {
}

