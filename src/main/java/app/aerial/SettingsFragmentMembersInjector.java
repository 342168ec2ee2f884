/*
 * Static setters writing straight into AddressFragment2 fields: injectSettingsService sets
 * addressHolder and injectSettingsStore sets jobRemoteRepo. Arguments, null included, are stored
 * unchecked.
 */
package app.aerial;

import ap.b_2;

import app.api.job.JobRepository;

import property.PropertyDetailsLoader;

public final class SettingsFragmentMembersInjector implements b_2<AddressFragment2> {
  public static void injectSettingsService(AddressFragment2 instance, PropertyDetailsLoader  addressHolder) {
    instance.addressHolder = addressHolder;
  }

  public static void injectSettingsStore(AddressFragment2 instance, JobRepository  jobRemoteRepo) {
    instance.jobRemoteRepo = jobRemoteRepo;
  }
}
