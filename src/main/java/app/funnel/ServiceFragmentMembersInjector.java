/*
 * Four static setters for ServiceFragment's injected fields: the job repository, job service, user
 * preferences and image upload repository. Each is a single field assignment with no checks, so
 * they can be called in any order, and a repeated call simply overwrites the earlier value.
 */
package app.funnel;

import app.options.Injector;

import app.data2.ImageUploadRepository;
import app.api.job.JobRepository;
import app.prefs.UserPrefs;

import com.valbenex.app.services.JobService;

public final class ServiceFragmentMembersInjector implements Injector<ServiceFragment> {
  public static void injectJobRepository(final ServiceFragment instance,
      final JobRepository jobRepository) {
    instance.jobRepository = jobRepository;
  }

  public static void injectJobService(final ServiceFragment instance, final JobService jobService) {
    instance.jobService = jobService;
  }

  public static void injectUserPrefs(final ServiceFragment instance, final UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectImageUploadRepository(final ServiceFragment instance,
      final ImageUploadRepository imageUploadRepository) {
    instance.imageUploadRepository = imageUploadRepository;
  }
}
