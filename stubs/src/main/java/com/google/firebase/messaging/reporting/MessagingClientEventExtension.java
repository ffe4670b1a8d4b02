/* Stand-in for Firebase Messaging's MessagingClientEventExtension (thinnest form; reached by no job). */
package com.google.firebase.messaging.reporting;

public class MessagingClientEventExtension {
    public MessagingClientEvent event;
}

